// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no Maven registry serves: hears whether the device
// gives its identifiers, and the supplier that holds them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
