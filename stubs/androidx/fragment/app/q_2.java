// Stand-in for androidx.fragment's Fragment: added (k), retained (A), unique id (e), child manager (t).
package androidx.fragment.app;

import java.util.UUID;

public class q_2 {
    public boolean k;
    public boolean A;
    public String e = UUID.randomUUID().toString();
    public final f0_2 t = new f0_2();
}
