// Stand-in for Xiaomi's OnLoginProcessListener (the Xiaomi app-joint SDK is not served by a
// registry): the result of a login, -3007 on success.
package com.xiaomi.gamecenter.appjoint;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
