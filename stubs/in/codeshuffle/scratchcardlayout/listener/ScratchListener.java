// Stand-in for ScratchCardLayout (in.codeshuffle.scratchcardlayout), not served here: only the members this app calls.
package in.codeshuffle.scratchcardlayout.listener;

import in.codeshuffle.scratchcardlayout.ui.ScratchCardLayout;

/**
 * Told when scratching starts, how far it has got (percent of the card uncovered) and when the
 * card is revealed.
 */
public interface ScratchListener {
    void onScratchStarted();

    void onScratchProgress(ScratchCardLayout scratchCardLayout, int atLeastScratchedPercent);

    void onScratchComplete();
}
