// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served by the Maven registry here). How the
// new-request screen is set up: subject, tags, ticket form and custom fields sent with the request.
package zendesk.support.request;

import android.content.Context;
import android.content.Intent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import zendesk.support.CustomField;

public class RequestUiConfig implements Serializable {
    static final String EXTRA = "zendesk.support.request.CONFIG";

    final String subject;
    final ArrayList<String> tags;
    final Long ticketFormId;
    final ArrayList<CustomField> customFields;

    RequestUiConfig(Builder builder) {
        subject = builder.subject;
        tags = new ArrayList<>(builder.tags);
        ticketFormId = builder.ticketFormId;
        customFields = new ArrayList<>(builder.customFields);
    }

    public static class Builder {
        private String subject;
        private List<String> tags = new ArrayList<>();
        private Long ticketFormId;
        private List<CustomField> customFields = new ArrayList<>();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags = new ArrayList<>(tags);
            return this;
        }

        public Builder withTags(String... tags) {
            return withTags(Arrays.asList(tags));
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = new ArrayList<>(customFields);
            return this;
        }

        public Builder withTicketForm(long ticketFormId, List<CustomField> customFields) {
            this.ticketFormId = ticketFormId;
            return withCustomFields(customFields);
        }

        public RequestUiConfig config() {
            return new RequestUiConfig(this);
        }

        /** Opens the new-request screen. */
        public void show(Context context) {
            context.startActivity(intent(context, config()));
        }
    }

    static Intent intent(Context context, RequestUiConfig config) {
        Intent intent = new Intent(context, RequestActivity.class).putExtra(EXTRA, config);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** The intent that opens the new-request screen with this config. */
    public Intent intent(Context context) {
        return intent(context, this);
    }
}
