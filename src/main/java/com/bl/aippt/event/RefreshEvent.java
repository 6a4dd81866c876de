package com.bl.aippt.event;

import com.bl.aippt.network.bean.ListPptTemplateItemBean;

/**
 * Posted on the RxBus "refresh" tag. type names what changed ("userinfo", "refresh_template",
 * "refresh_the_collection", ...); the rest is what that change carries.
 */
public class RefreshEvent {

    public String type;
    private String id;
    private String status;
    private ListPptTemplateItemBean template;

    public RefreshEvent(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ListPptTemplateItemBean getTemplate() {
        return template;
    }

    public void setTemplate(ListPptTemplateItemBean template) {
        this.template = template;
    }
}
