// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served by the Maven registry here). The list
// of the user's requests: shows those kept on this device, with a button to write a new one. Needs a manifest
// entry.
package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import org.json.JSONObject;
import zendesk.support.SentRequests;
import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestUiConfig;

/**
 * Lists the requests that SentRequests keeps on this device, rebuilt in each onResume as plain
 * subject and description rows, with an optional button that opens a new request; the Zendesk
 * SDK's list loads the user's requests from the Zendesk server instead.
 */
public class RequestListActivity extends Activity {
    private static final String EXTRA_CONTACT_US = "zendesk.support.requestlist.CONTACT_US";
    private static final String EXTRA_REQUEST_CONFIG = "zendesk.support.requestlist.REQUEST_CONFIG";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        /** Opens the list; a new request made from it uses the first RequestUiConfig given, if any. */
        public void show(Context context, RequestUiConfig... configs) {
            Intent intent = new Intent(context, RequestListActivity.class).putExtra(EXTRA_CONTACT_US, contactUsButtonVisible);
            if (configs.length > 0) {
                intent.putExtra(EXTRA_REQUEST_CONFIG, configs[0]);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (getIntent().getBooleanExtra(EXTRA_CONTACT_US, true)) {
            Button contactUs = new Button(this);
            contactUs.setText("Contact us");
            contactUs.setOnClickListener(v -> {
                RequestUiConfig config = (RequestUiConfig) getIntent().getSerializableExtra(EXTRA_REQUEST_CONFIG);
                startActivity(config != null ? config.intent(this) : new Intent(this, RequestActivity.class));
            });
            layout.addView(contactUs);
        }
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        layout.addView(scroll);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        list.removeAllViews();
        for (JSONObject request : SentRequests.all(this)) {
            TextView row = new TextView(this);
            row.setText(request.optString("subject") + "\n" + request.optString("description"));
            list.addView(row);
        }
    }
}
