package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew;

import androidx.fragment.app.Fragment;

import com.lorberix.agency.app.module.clew2.accurate_clew.callrecord.CallClewRecordFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.HouseClewFrag;

import java.util.List;

/**
 * The customer tab of AccurateClewAct: the agent's customer clues that he follows up ("1"), those
 * not followed for three days ("2"), and the call records made to customer clues (type "0"). Its
 * tabs and pager are the house tab's (HouseClewFrag_ViewBinding binds them).
 */
public class CustomClewFrag extends HouseClewFrag {

    @Override
    protected void addPages(List<Fragment> fragments) {
        fragments.add(CustomClewListFrag.newInstance("1"));
        fragments.add(CustomClewListFrag.newInstance("2"));
        fragments.add(CallClewRecordFrag.newInstance("0"));
    }
}
