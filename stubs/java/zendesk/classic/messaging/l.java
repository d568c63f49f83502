// Stand-in for the Zendesk classic messaging SDK (com.zendesk:messaging, not served by the Maven registry
// here), named as the first commit names its classes. The app only wires these together (its copied chat
// component); they carry what they are given and do no messaging. l: the messaging adapter built from a k.
package zendesk.classic.messaging;

public class l {
    public final k a;

    public l(k state) {
        this.a = state;
    }
}
