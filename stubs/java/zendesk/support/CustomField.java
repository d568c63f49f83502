// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served by the Maven registry here). A value
// for one custom ticket field, by the field's id.
package zendesk.support;

import java.io.Serializable;

public class CustomField implements Serializable {
    private final Long id;
    private final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Object getValueObject() {
        return value;
    }

    @Override
    public String toString() {
        return id + "=" + value;
    }
}
