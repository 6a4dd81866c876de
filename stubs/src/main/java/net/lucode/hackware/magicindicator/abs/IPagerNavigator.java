// Stand-in for MagicIndicator's IPagerNavigator (no registry serves MagicIndicator): what a
// MagicIndicator hands its page events and attach/detach to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is set on a MagicIndicator: builds its views. */
    void onAttachToMagicIndicator();

    /** Called when another navigator replaces this one. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the views after the titles changed. */
    void notifyDataSetChanged();
}
