/*
 * Groups data-only event classes as static nested types, so each event is one plain object whose
 * public fields are set in its constructor. Most carry only an int what code. HoldTouchEvent
 * carries a touch position, H5Event adds a string, and PJCallEvent adds a pjsua2 CallInfo.
 */
package com.lorberix.agency.common.eventbus;

import org.pjsip.pjsua2.CallInfo;

public class CEvens {

    public static class RadarEvent {
        public int what;

        public RadarEvent(int what) {
            this.what = what;
        }
    }

    /**
     * Keeps the two float coordinates exactly as given, with no unit conversion.
     */
    public static class HoldTouchEvent {
        public float x;
        public float y;

        public HoldTouchEvent(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }


    public static class H5Event {
        public int what;
        public String object;

        public H5Event(int what, String object) {
            this.what = what;
            this.object = object;
        }
    }

    public static class CustomHanleEvent {
        public int what;

        public CustomHanleEvent(int what) {
            this.what = what;
        }
    }

    //跟进结果 自定义跟进

    public static class CustomFollowEvent {
        public int what;

        public CustomFollowEvent(int what) {
            this.what = what;
        }
    }

    //跟进结果 房源跟进

    public static class HouseFollowEvent {
        public int what;

        public HouseFollowEvent(int what) {
            this.what = what;
        }
    }

    //跟进结果 线索跟进

    public static class ClewFollowEvent {
        public int what;

        public ClewFollowEvent(int what) {
            this.what = what;
        }
    }


    /**
     * Keeps the given CallInfo reference next to the int code, without copying it.
     */
    public static class PJCallEvent {
        public int what;
        public CallInfo callInfo;

        public PJCallEvent(int what, CallInfo callInfo) {
            this.what = what;
            this.callInfo = callInfo;
        }
    }


}
