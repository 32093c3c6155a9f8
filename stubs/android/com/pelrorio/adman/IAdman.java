/* Stand-in for the Adman audio-ad SDK (com.pelrorio.adman): the ad manager's interface. */
package com.pelrorio.adman;

import com.pelrorio.adman.module.BaseAdmanModule;

public interface IAdman {
    void bindModule(BaseAdmanModule module);

    void unbindModule(BaseAdmanModule module);
}
