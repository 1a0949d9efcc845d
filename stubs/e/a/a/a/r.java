package e.a.a.a;

/** Stand-in for the billing library's BillingResult: a response code (a) and a debug message (b). */
public class r {
    public int a;
    public String b = "";

    public static b_2 a() {
        return new b_2();
    }

    /** Builds a result. */
    public static class b_2 {
        public int a;
        public String b = "";

        public r a() {
            r result = new r();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
