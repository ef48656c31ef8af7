/*
 * Ties a view model to ReservedRepositoryOne through AbsViewModel, adding no state or requests
 * beyond the constructor.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.core.data.api.ReservedRepositoryOne;
import com.lorvinix.base.AbsViewModel;

public class TraceOrderDetailViewModel extends AbsViewModel<ReservedRepositoryOne> {

    public TraceOrderDetailViewModel(@NonNull Application application) {
        super(application);
    }


}
