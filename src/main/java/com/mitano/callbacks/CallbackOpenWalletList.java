/*
 * Listener whose openWalletList method receives one WalletListModel from its caller.
 */
package com.mitano.callbacks;

import com.mitano.wallet.model.WalletListModel;

public interface CallbackOpenWalletList {
    void openWalletList(WalletListModel list);
}
