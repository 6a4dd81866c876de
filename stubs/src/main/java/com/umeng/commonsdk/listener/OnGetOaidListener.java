// Stand-in for Umeng's OnGetOaidListener (Umeng is not served by a registry): receives an OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
