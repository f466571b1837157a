// Stand-in for RBase (Rayhahah's base framework, not served): marker of the MVP view contracts.
package com.rayhahah.rbase.base;

public interface IRBaseView {
}
