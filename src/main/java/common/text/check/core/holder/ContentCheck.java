package common.text.check.core.holder;

import com.bl.aippt.utils.StringUtil;

/**
 * Whether content may go straight to the local preview. Only an empty content passes: any text
 * the user brought (a document's summary and link) has to go through the server's check first.
 */
public class ContentCheck {

    public static boolean isSafeContent(String content) {
        return StringUtil.isEmpty(content);
    }
}
