/*
 * Binds AbsViewModel to BankCardRepository through the constructor and declares no streams or
 * requests of its own.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.core.data.api.BankCardRepository;
import com.lorvinix.base.AbsViewModel;

public class MyBankCardViewModel extends AbsViewModel<BankCardRepository> {
    public MyBankCardViewModel(@NonNull Application application) {
        super(application);
    }
}
