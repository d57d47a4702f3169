package com.lorberix.agency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CollegeTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String txt = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + txt + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void explore() throws Exception {
        Activity main = AppHost.startLoggedIn();
        AppHost.idle(1000);
        ViewPager vp = main.findViewById(R.id.viewpager);
        vp.setCurrentItem(vp.getAdapter().getCount() - 1, false);
        AppHost.idle(1500);
        AppHost.snap(main, "college-explore");
        Intent n0;
        while ((n0 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) { }
        main.findViewById(R.id.tv_more_shipin).performClick();
        Activity sp = AppHost.next();
        AppHost.idle(1500);
        AppHost.snap(sp, "college-shipin");
        main.findViewById(R.id.tv_more_wenzhang).performClick();
        Activity wz = AppHost.next();
        AppHost.idle(1500);
        AppHost.snap(wz, "college-wenzhang");
        android.content.Intent i = new Intent(main, com.lorberix.agency.app.module.home.collegedetail.CollegeDetailAct.class);
        i.putExtra("id", "1"); i.putExtra("cid", "1");
        main.startActivity(i);
        Activity d = AppHost.next();
        AppHost.idle(2000);
        AppHost.snap(d, "college-detail");
        dump(d.getWindow().getDecorView(), "");
        System.out.println("CALLS " + server.calls);
    }
}
