// Stand-in for the Zendesk Belvedere file picker (com.zendesk.belvedere2:belvedere, not served by the Maven
// registry here), named as the first commit names its classes. a: the picker for one context; it picks
// nothing in this stand-in.
package zendesk.belvedere;

import android.content.Context;

public class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }
}
