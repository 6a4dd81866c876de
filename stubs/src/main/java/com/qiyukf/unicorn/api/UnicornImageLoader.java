// Stand-in for Qiyu's UnicornImageLoader (the Qiyu customer-service SDK is not served by a
// registry): the type of the app's image loader handed to Unicorn.init.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
