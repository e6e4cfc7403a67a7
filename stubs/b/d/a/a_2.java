// Stand-in for AndroidX CustomTabsIntent: the VIEW intent (a) and its start options (b).
package b.d.a;

import android.content.Intent;
import android.os.Bundle;

public final class a_2 {

    public final Intent a;
    public final Bundle b;

    public a_2(Intent intent, Bundle startAnimationBundle) {
        a = intent;
        b = startAnimationBundle;
    }
}
