/*
 * Shows a screen holding a SlidingMenu1 and opens or closes that menu whenever toggleMenu is
 * called.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.SlidingMenu1;

public class SlidingActivity extends AppCompatActivity {

    private SlidingMenu1 slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content to the
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main1);
        slidingMenu = (SlidingMenu1) findViewById(R.id.id_menu);
    }

    /**
     * 按钮点击事件，切换菜单开关
     */
    public void toggleMenu(View view) {
        // Depends on onCreate having found the menu; before that slidingMenu is null.
        slidingMenu.toggle();
    }

}
