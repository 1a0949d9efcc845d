package e.a.a.a;

/** Stand-in for the billing library's BillingFlowParams. */
public class q {
    public x a;
    public String b;
    public String c;
    public String d;
    public boolean e;
    public int f;
    public String g;
}
