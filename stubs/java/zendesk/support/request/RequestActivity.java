// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served by the Maven registry here). The new-
// request screen: shows the subject, tags and custom fields, takes the user's message (not a blank one) and
// keeps the request on this device. Needs a manifest entry.
package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;
import zendesk.support.SentRequests;

public class RequestActivity extends Activity {
    public static RequestUiConfig.Builder builder() {
        return new RequestUiConfig.Builder();
    }

    private RequestUiConfig config;
    private EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (RequestUiConfig) getIntent().getSerializableExtra(RequestUiConfig.EXTRA);
        if (config == null) {
            config = builder().config();
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView summary = new TextView(this);
        summary.setText((config.subject == null ? "" : config.subject) + "\nTags: " + config.tags + "\nFields: " + config.customFields);
        layout.addView(summary);
        message = new EditText(this);
        message.setHint("How can we help you?");
        layout.addView(message);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        layout.addView(send);
        setContentView(layout);
    }

    /** As the SDK's send button, which stays off while the message is blank: a blank message is not sent. */
    private void send() {
        if (message.getText().toString().trim().isEmpty()) {
            message.setError("Please enter a message");
            return;
        }
        try {
            JSONObject request = new JSONObject()
                .put("subject", config.subject)
                .put("description", message.getText().toString())
                .put("tags", new JSONArray(config.tags))
                .put("ticketFormId", config.ticketFormId)
                .put("createdAt", System.currentTimeMillis());
            JSONObject fields = new JSONObject();
            for (CustomField field : config.customFields) {
                fields.put(String.valueOf(field.getId()), field.getValueObject());
            }
            request.put("customFields", fields);
            AnonymousIdentity identity = Zendesk.INSTANCE.getIdentity();
            if (identity != null) {
                request.put("name", identity.getName()).put("email", identity.getEmail());
            }
            SentRequests.add(this, request);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
