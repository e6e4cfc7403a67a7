// Stand-in for Firebase RemoteMessage: the data map a push carries.
package c.d.d.p;

import java.util.Map;

public class b_2 {

    private final Map<String, String> data;

    public b_2(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> h() {
        return data;
    }
}
