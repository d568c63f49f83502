// Stand-in for the Zendesk classic messaging SDK (com.zendesk:messaging, not served by the Maven registry
// here), named as the first commit names its classes. The app only wires these together (its copied chat
// component); they carry what they are given and do no messaging. e: wraps the messaging engine the chat
// screen uses (field a).
package zendesk.classic.messaging;

public class e {
    public final Object a;

    public e(Object engine) {
        this.a = engine;
    }
}
