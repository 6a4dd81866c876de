/*
 * Carries a callback and an Idp id through Jackson, writing the callback under the "body" key and
 * the id under "X-Idp-Id", each left out when null.
 */
package app.client.service.service.model.event;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.function.Consumer;

public class RefreshEvent {
    @JsonProperty("body")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Callback callback;

    @JsonProperty("X-Idp-Id")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String idpId;

    /**
     * Replaces any existing callback outright, unlike configureCallback, which keeps one already
     * set.
     */
    public RefreshEvent withCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The getter repeats the field's annotations so the key name and null rule stay the same on
     * this accessor.
     */
    @JsonProperty("X-Idp-Id")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getIdpId() {
        return idpId;
    }

    public RefreshEvent withIdpId(String idpId) {
        this.idpId = idpId;
        return this;
    }

    public void setIdpId(String idpId) {
        this.idpId = idpId;
    }

    // Creates the callback and hands it to the consumer only when none is set yet.
    public RefreshEvent configureCallback(Consumer<Callback> consumer) {
        // Later calls do nothing, so the consumer runs at most once per fresh callback.
        if (this.callback == null) {
            this.callback = new Callback();
            consumer.accept(this.callback);
        }
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return this.callback;
    }
}
