package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/** Stand-in for Kawa's ModuleMethod: a call has the frame's matchN take the arguments, then its applyN run. */
public class ModuleMethod {
    public final int selector;
    final ModuleBody module;
    final String name;

    public ModuleMethod(ModuleBody module, int selector, String name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object applyN(Object... args) throws Throwable {
        CallContext ctx = new CallContext();
        int code = switch (args.length) {
            case 0 -> module.match0(this, ctx);
            case 1 -> module.match1(this, args[0], ctx);
            case 2 -> module.match2(this, args[0], args[1], ctx);
            case 3 -> module.match3(this, args[0], args[1], args[2], ctx);
            case 4 -> module.match4(this, args[0], args[1], args[2], args[3], ctx);
            default -> throw ModuleBody.wrongArguments(this, args.length);
        };
        if (code < 0) {
            // A refusal's low bits give the argument's position.
            int position = code & 0xffff;
            throw new WrongType(null, name, position, args[position - 1]);
        }
        return switch (ctx.pc) {
            case 0 -> module.apply0(this);
            case 1 -> module.apply1(this, ctx.value1);
            case 2 -> module.apply2(this, ctx.value1, ctx.value2);
            case 3 -> module.apply3(this, ctx.value1, ctx.value2, ctx.value3);
            default -> module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        };
    }
}
