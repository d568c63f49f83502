// Stand-in for the Zendesk Belvedere file picker (com.zendesk.belvedere2:belvedere, not served by the Maven
// registry here), named as the first commit names its classes. c: hands out the picker of a context.
package zendesk.belvedere;

import android.content.Context;

public final class c {
    private c() {
    }

    /** The picker of context. */
    public static a a(Context context) {
        return new a(context);
    }
}
