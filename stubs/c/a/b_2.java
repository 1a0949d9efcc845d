package c.a;

/** Stand-in for the shrunk OnBackPressedCallback: while enabled (a), a() handles Back before the activity. */
public abstract class b_2 {
    public boolean a;

    public b_2(boolean enabled) {
        a = enabled;
    }

    public abstract void a();
}
