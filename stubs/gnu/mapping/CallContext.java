package gnu.mapping;

/** Stand-in for Kawa's CallContext: the arguments a matchN accepted, and how many (pc). */
public class CallContext {
    public Object value1, value2, value3, value4;
    public Object proc;
    public int pc;
}
