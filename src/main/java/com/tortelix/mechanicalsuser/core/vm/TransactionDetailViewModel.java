/*
 * Ties a view model to ReservedRepositoryTwo through AbsViewModel, adding no state or requests
 * beyond the constructor.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.core.data.api.ReservedRepositoryTwo;
import com.lorvinix.base.AbsViewModel;

public class TransactionDetailViewModel extends AbsViewModel<ReservedRepositoryTwo> {

    public TransactionDetailViewModel(@NonNull Application application) {
        super(application);
    }

}
