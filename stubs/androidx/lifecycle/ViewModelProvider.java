package androidx.lifecycle;

import java.util.Map;

/** Stand-in for androidx's ViewModelProvider under its real name. */
public class ViewModelProvider extends c.o.v {
    public ViewModelProvider(Map<String, c.o.u> store, c.o.v.b_2 factory) {
        super(store, factory);
    }

    public interface Factory extends c.o.v.b_2 {
    }
}
