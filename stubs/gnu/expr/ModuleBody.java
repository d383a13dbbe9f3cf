package gnu.expr;

import gnu.mapping.CallContext;

/** Stand-in for Kawa's ModuleBody, a frame's fallback: match0 accepts, any other match or apply refuses. */
public abstract class ModuleBody {
    public Object apply0(ModuleMethod proc) throws Throwable { throw wrongArguments(proc, 0); }
    public Object apply1(ModuleMethod proc, Object a) { throw wrongArguments(proc, 1); }
    public Object apply2(ModuleMethod proc, Object a, Object b) { throw wrongArguments(proc, 2); }
    public Object apply3(ModuleMethod proc, Object a, Object b, Object c) throws Throwable { throw wrongArguments(proc, 3); }
    public Object apply4(ModuleMethod proc, Object a, Object b, Object c, Object d) { throw wrongArguments(proc, 4); }

    /**
     * Accepts without checking the procedure, whereas Kawa's default match0 first checks the
     * procedure's declared argument count.
     */
    public int match0(ModuleMethod proc, CallContext ctx) {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
    }

    /**
     * Refuses by throwing here, where Kawa's default match methods return a negative code instead.
     */
    public int match1(ModuleMethod proc, Object a, CallContext ctx) { throw wrongArguments(proc, 1); }
    public int match2(ModuleMethod proc, Object a, Object b, CallContext ctx) { throw wrongArguments(proc, 2); }
    public int match3(ModuleMethod proc, Object a, Object b, Object c, CallContext ctx) { throw wrongArguments(proc, 3); }
    public int match4(ModuleMethod proc, Object a, Object b, Object c, Object d, CallContext ctx) { throw wrongArguments(proc, 4); }

    static IllegalArgumentException wrongArguments(ModuleMethod proc, int count) {
        return new IllegalArgumentException("selector " + proc.selector + " takes no " + count + " arguments");
    }
}
