/*
 * Holds one detail record as plain mutable fields, with nested element types for two of its lists.
 * Callers fill it through setters and read it through getters. equals, hashCode and toString each
 * walk every declared field in one fixed order, so two records compare equal only when all of
 * their fields match. Nested beans in the lists take part in the outer comparison and hash through
 * their own equals and hashCode.
 */
package com.lorberix.agency.app.module.house.base.newhouse.huxingdetail;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * Top-level record, mutable through its setters. Its value-based equals and hashCode cover every
 * field declared below but never consult anything inherited from BaseBean, so inherited state
 * never affects comparison or hashing. Adding a field means adding it to equals, hashCode and
 * toString too, or equal-looking records would compare or hash inconsistently.
 */
public class HuxinfDetailBean extends BaseBean {
    /**
     * Kept as text, not a number, so equality compares the exact characters: "3" and "03" are
     * different values here.
     */
    private String all_room;
    private String area;
    /**
     * Declared as Object, so it accepts a value of any runtime type and is compared with that
     * type's own equals; an Integer 1 and a String "1" held here compare unequal.
     */
    private Object aspect;
    /**
     * Separate String field, compared and hashed on its own, independently of the Object-typed
     * aspect field above.
     */
    private String aspect_text;
    private Object balcony;
    private String bathroom;
    private Object carport;
    private String carport_text;
    /**
     * Stored as raw text with no parsing, so two instants written in different formats compare
     * unequal.
     */
    private String create_time;
    private Object decoration;
    private String decoration_text;
    /**
     * Object-typed, unlike create_time and update_time, which are Strings; equals and hashCode go
     * through the runtime value's own methods.
     */
    private Object delete_time;
    private String floor_type;
    private String floor_type_text;
    private String hall;
    private String height;
    private Object house_type;
    private String id;
    private Object image;
    private String kitchen;
    /**
     * Elements are the nested LayoutImageBean type below, so comparing two outer records also
     * compares these elements through LayoutImageBean.equals.
     */
    private List<LayoutImageBean> layoutImage;
    /**
     * Compared with List.equals, which is order-sensitive: the same labels in a different order
     * make two records unequal.
     */
    private List<String> layout_label_text;
    private String layout_name;
    /**
     * Elements are LayoutPageBean, whose equals checks every one of its own fields, so one
     * differing nested field makes the whole outer record unequal.
     */
    private List<LayoutPageBean> layout_page;
    private Object layout_status;
    private String layout_status_text;
    private Object payment;
    private String payment_text;
    private String price;
    private String project_id;
    private Object purpose;
    private String purpose_text;
    private String room;
    private String source_text;
    private String update_time;

    /**
     * Asked of the other object inside equals, so a subclass that overrides it to accept only its
     * own type keeps equality symmetric between parent and subclass instances.
     */
    protected boolean canEqual(Object obj) {
        return obj instanceof HuxinfDetailBean;
    }

    /**
     * Compares every field through its getter, returning false at the first mismatch, so the cheap
     * checks on short Strings near the top can end the walk early.
     */
    public boolean equals(Object obj) {
        // Identity shortcut: the same instance is always equal to itself, with no field walk.
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(obj instanceof HuxinfDetailBean)) {
            return false;
        }
        HuxinfDetailBean huxinfDetailBean = (HuxinfDetailBean) obj;
        // Calls canEqual on the other object, not on this one, so a subclass instance that narrows
        // canEqual refuses equality with a plain instance from either side.
        if (!huxinfDetailBean.canEqual(this)) {
            return false;
        }
        // id is compared first; with the fixed order below, a differing id ends the comparison
        // before any list is touched.
        String id = getId();
        String id2 = huxinfDetailBean.getId();
        // Null-safe check: when this side is null the other must be null too, and otherwise
        // String.equals decides. For example, id null against "" is a mismatch, and null against
        // null passes on.
        if (id != null ? !id.equals(id2) : id2 != null) {
            return false;
        }
        String room = getRoom();
        String room2 = huxinfDetailBean.getRoom();
        if (room != null ? !room.equals(room2) : room2 != null) {
            return false;
        }
        String hall = getHall();
        String hall2 = huxinfDetailBean.getHall();
        if (hall != null ? !hall.equals(hall2) : hall2 != null) {
            return false;
        }
        String bathroom = getBathroom();
        String bathroom2 = huxinfDetailBean.getBathroom();
        if (bathroom != null ? !bathroom.equals(bathroom2) : bathroom2 != null) {
            return false;
        }
        String kitchen = getKitchen();
        String kitchen2 = huxinfDetailBean.getKitchen();
        if (kitchen != null ? !kitchen.equals(kitchen2) : kitchen2 != null) {
            return false;
        }
        // For Object-typed fields the result depends on the runtime class's equals; two distinct
        // objects of a class without its own equals compare unequal unless they are the same
        // instance.
        Object balcony = getBalcony();
        Object balcony2 = huxinfDetailBean.getBalcony();
        if (balcony != null ? !balcony.equals(balcony2) : balcony2 != null) {
            return false;
        }
        String area = getArea();
        String area2 = huxinfDetailBean.getArea();
        if (area != null ? !area.equals(area2) : area2 != null) {
            return false;
        }
        String price = getPrice();
        String price2 = huxinfDetailBean.getPrice();
        if (price != null ? !price.equals(price2) : price2 != null) {
            return false;
        }
        String layout_name = getLayout_name();
        String layout_name2 = huxinfDetailBean.getLayout_name();
        if (layout_name != null ? !layout_name.equals(layout_name2) : layout_name2 != null) {
            return false;
        }
        String floor_type = getFloor_type();
        String floor_type2 = huxinfDetailBean.getFloor_type();
        if (floor_type != null ? !floor_type.equals(floor_type2) : floor_type2 != null) {
            return false;
        }
        Object carport = getCarport();
        Object carport2 = huxinfDetailBean.getCarport();
        if (carport != null ? !carport.equals(carport2) : carport2 != null) {
            return false;
        }
        Object decoration = getDecoration();
        Object decoration2 = huxinfDetailBean.getDecoration();
        if (decoration != null ? !decoration.equals(decoration2) : decoration2 != null) {
            return false;
        }
        Object aspect = getAspect();
        Object aspect2 = huxinfDetailBean.getAspect();
        if (aspect != null ? !aspect.equals(aspect2) : aspect2 != null) {
            return false;
        }
        Object purpose = getPurpose();
        Object purpose2 = huxinfDetailBean.getPurpose();
        if (purpose != null ? !purpose.equals(purpose2) : purpose2 != null) {
            return false;
        }
        Object payment = getPayment();
        Object payment2 = huxinfDetailBean.getPayment();
        if (payment != null ? !payment.equals(payment2) : payment2 != null) {
            return false;
        }
        Object image = getImage();
        Object image2 = huxinfDetailBean.getImage();
        if (image != null ? !image.equals(image2) : image2 != null) {
            return false;
        }
        String project_id = getProject_id();
        String project_id2 = huxinfDetailBean.getProject_id();
        if (project_id != null ? !project_id.equals(project_id2) : project_id2 != null) {
            return false;
        }
        // Timestamps take part in equality, so two records that differ only in when they were
        // written still compare unequal.
        String create_time = getCreate_time();
        String create_time2 = huxinfDetailBean.getCreate_time();
        if (create_time != null ? !create_time.equals(create_time2) : create_time2 != null) {
            return false;
        }
        String update_time = getUpdate_time();
        String update_time2 = huxinfDetailBean.getUpdate_time();
        if (update_time != null ? !update_time.equals(update_time2) : update_time2 != null) {
            return false;
        }
        Object delete_time = getDelete_time();
        Object delete_time2 = huxinfDetailBean.getDelete_time();
        if (delete_time != null ? !delete_time.equals(delete_time2) : delete_time2 != null) {
            return false;
        }
        Object layout_status = getLayout_status();
        Object layout_status2 = huxinfDetailBean.getLayout_status();
        if (layout_status != null ? !layout_status.equals(layout_status2) : layout_status2 != null) {
            return false;
        }
        String height = getHeight();
        String height2 = huxinfDetailBean.getHeight();
        if (height != null ? !height.equals(height2) : height2 != null) {
            return false;
        }
        Object house_type = getHouse_type();
        Object house_type2 = huxinfDetailBean.getHouse_type();
        if (house_type != null ? !house_type.equals(house_type2) : house_type2 != null) {
            return false;
        }
        String aspect_text = getAspect_text();
        String aspect_text2 = huxinfDetailBean.getAspect_text();
        if (aspect_text != null ? !aspect_text.equals(aspect_text2) : aspect_text2 != null) {
            return false;
        }
        String purpose_text = getPurpose_text();
        String purpose_text2 = huxinfDetailBean.getPurpose_text();
        if (purpose_text != null ? !purpose_text.equals(purpose_text2) : purpose_text2 != null) {
            return false;
        }
        String carport_text = getCarport_text();
        String carport_text2 = huxinfDetailBean.getCarport_text();
        if (carport_text != null ? !carport_text.equals(carport_text2) : carport_text2 != null) {
            return false;
        }
        String source_text = getSource_text();
        String source_text2 = huxinfDetailBean.getSource_text();
        if (source_text != null ? !source_text.equals(source_text2) : source_text2 != null) {
            return false;
        }
        String decoration_text = getDecoration_text();
        String decoration_text2 = huxinfDetailBean.getDecoration_text();
        if (decoration_text != null ? !decoration_text.equals(decoration_text2) : decoration_text2 != null) {
            return false;
        }
        String payment_text = getPayment_text();
        String payment_text2 = huxinfDetailBean.getPayment_text();
        if (payment_text != null ? !payment_text.equals(payment_text2) : payment_text2 != null) {
            return false;
        }
        String floor_type_text = getFloor_type_text();
        String floor_type_text2 = huxinfDetailBean.getFloor_type_text();
        if (floor_type_text != null ? !floor_type_text.equals(floor_type_text2) : floor_type_text2 != null) {
            return false;
        }
        String layout_status_text = getLayout_status_text();
        String layout_status_text2 = huxinfDetailBean.getLayout_status_text();
        if (layout_status_text != null ? !layout_status_text.equals(layout_status_text2) : layout_status_text2 != null) {
            return false;
        }
        String all_room = getAll_room();
        String all_room2 = huxinfDetailBean.getAll_room();
        if (all_room != null ? !all_room.equals(all_room2) : all_room2 != null) {
            return false;
        }
        // List.equals requires the same size and pairwise-equal elements in order; an empty list
        // and a null list are unequal, because only null matches null in the check below.
        List<LayoutPageBean> layout_page = getLayout_page();
        List<LayoutPageBean> layout_page2 = huxinfDetailBean.getLayout_page();
        if (layout_page != null ? !layout_page.equals(layout_page2) : layout_page2 != null) {
            return false;
        }
        List<String> layout_label_text = getLayout_label_text();
        List<String> layout_label_text2 = huxinfDetailBean.getLayout_label_text();
        if (layout_label_text != null ? !layout_label_text.equals(layout_label_text2) : layout_label_text2 != null) {
            return false;
        }
        // The last field decides the return value directly: null matches only null, and otherwise
        // List.equals gives the answer.
        List<LayoutImageBean> layoutImage = getLayoutImage();
        List<LayoutImageBean> layoutImage2 = huxinfDetailBean.getLayoutImage();
        if (layoutImage == null) {
            if (layoutImage2 == null) {
                return true;
            }
        } else if (layoutImage.equals(layoutImage2)) {
            return true;
        }
        return false;
    }

    /**
     * Follows the common pattern h = h * 59 + fieldHash, starting from 1 and using 43 for any null
     * field, over the same fields in the same order as equals. Fields equal under equals therefore
     * always give the same hash. int arithmetic wraps silently on overflow.
     */
    public int hashCode() {
        String id = getId();
        // First step, 1 * 59 + hash(id). For example, id "1" has String hash 49, so this is 108;
        // with id null it is 43 + 59 = 102.
        int hashCode = (id == null ? 43 : id.hashCode()) + 59;
        String room = getRoom();
        // Multiplies the running value before the next field is added, so the position of a field
        // changes its weight. Continuing the example, 108 * 59 = 6372, and a null room then adds
        // 43 to give 6415.
        int i = hashCode * 59;
        int hashCode2 = room == null ? 43 : room.hashCode();
        String hall = getHall();
        int i2 = (i + hashCode2) * 59;
        int hashCode3 = hall == null ? 43 : hall.hashCode();
        String bathroom = getBathroom();
        int i3 = (i2 + hashCode3) * 59;
        int hashCode4 = bathroom == null ? 43 : bathroom.hashCode();
        String kitchen = getKitchen();
        int i4 = (i3 + hashCode4) * 59;
        int hashCode5 = kitchen == null ? 43 : kitchen.hashCode();
        Object balcony = getBalcony();
        int i5 = (i4 + hashCode5) * 59;
        int hashCode6 = balcony == null ? 43 : balcony.hashCode();
        String area = getArea();
        int i6 = (i5 + hashCode6) * 59;
        int hashCode7 = area == null ? 43 : area.hashCode();
        String price = getPrice();
        int i7 = (i6 + hashCode7) * 59;
        int hashCode8 = price == null ? 43 : price.hashCode();
        String layout_name = getLayout_name();
        int i8 = (i7 + hashCode8) * 59;
        int hashCode9 = layout_name == null ? 43 : layout_name.hashCode();
        String floor_type = getFloor_type();
        int i9 = (i8 + hashCode9) * 59;
        int hashCode10 = floor_type == null ? 43 : floor_type.hashCode();
        Object carport = getCarport();
        int i10 = (i9 + hashCode10) * 59;
        int hashCode11 = carport == null ? 43 : carport.hashCode();
        Object decoration = getDecoration();
        int i11 = (i10 + hashCode11) * 59;
        int hashCode12 = decoration == null ? 43 : decoration.hashCode();
        Object aspect = getAspect();
        int i12 = (i11 + hashCode12) * 59;
        int hashCode13 = aspect == null ? 43 : aspect.hashCode();
        Object purpose = getPurpose();
        int i13 = (i12 + hashCode13) * 59;
        int hashCode14 = purpose == null ? 43 : purpose.hashCode();
        Object payment = getPayment();
        int i14 = (i13 + hashCode14) * 59;
        int hashCode15 = payment == null ? 43 : payment.hashCode();
        Object image = getImage();
        int i15 = (i14 + hashCode15) * 59;
        int hashCode16 = image == null ? 43 : image.hashCode();
        String project_id = getProject_id();
        int i16 = (i15 + hashCode16) * 59;
        int hashCode17 = project_id == null ? 43 : project_id.hashCode();
        String create_time = getCreate_time();
        int i17 = (i16 + hashCode17) * 59;
        int hashCode18 = create_time == null ? 43 : create_time.hashCode();
        String update_time = getUpdate_time();
        int i18 = (i17 + hashCode18) * 59;
        int hashCode19 = update_time == null ? 43 : update_time.hashCode();
        Object delete_time = getDelete_time();
        int i19 = (i18 + hashCode19) * 59;
        int hashCode20 = delete_time == null ? 43 : delete_time.hashCode();
        Object layout_status = getLayout_status();
        int i20 = (i19 + hashCode20) * 59;
        int hashCode21 = layout_status == null ? 43 : layout_status.hashCode();
        String height = getHeight();
        int i21 = (i20 + hashCode21) * 59;
        int hashCode22 = height == null ? 43 : height.hashCode();
        Object house_type = getHouse_type();
        int i22 = (i21 + hashCode22) * 59;
        int hashCode23 = house_type == null ? 43 : house_type.hashCode();
        String aspect_text = getAspect_text();
        int i23 = (i22 + hashCode23) * 59;
        int hashCode24 = aspect_text == null ? 43 : aspect_text.hashCode();
        String purpose_text = getPurpose_text();
        int i24 = (i23 + hashCode24) * 59;
        int hashCode25 = purpose_text == null ? 43 : purpose_text.hashCode();
        String carport_text = getCarport_text();
        int i25 = (i24 + hashCode25) * 59;
        int hashCode26 = carport_text == null ? 43 : carport_text.hashCode();
        String source_text = getSource_text();
        int i26 = (i25 + hashCode26) * 59;
        int hashCode27 = source_text == null ? 43 : source_text.hashCode();
        String decoration_text = getDecoration_text();
        int i27 = (i26 + hashCode27) * 59;
        int hashCode28 = decoration_text == null ? 43 : decoration_text.hashCode();
        String payment_text = getPayment_text();
        int i28 = (i27 + hashCode28) * 59;
        int hashCode29 = payment_text == null ? 43 : payment_text.hashCode();
        String floor_type_text = getFloor_type_text();
        int i29 = (i28 + hashCode29) * 59;
        int hashCode30 = floor_type_text == null ? 43 : floor_type_text.hashCode();
        String layout_status_text = getLayout_status_text();
        int i30 = (i29 + hashCode30) * 59;
        int hashCode31 = layout_status_text == null ? 43 : layout_status_text.hashCode();
        String all_room = getAll_room();
        int i31 = (i30 + hashCode31) * 59;
        int hashCode32 = all_room == null ? 43 : all_room.hashCode();
        List<LayoutPageBean> layout_page = getLayout_page();
        int i32 = (i31 + hashCode32) * 59;
        // List.hashCode folds each element's hash with 31, so an empty list contributes 1 while a
        // null list contributes 43, which keeps the two cases apart just as equals does.
        int hashCode33 = layout_page == null ? 43 : layout_page.hashCode();
        List<String> layout_label_text = getLayout_label_text();
        int i33 = (i32 + hashCode33) * 59;
        int hashCode34 = layout_label_text == null ? 43 : layout_label_text.hashCode();
        List<LayoutImageBean> layoutImage = getLayoutImage();
        // The last field is added after the final multiplication, with no trailing * 59, which
        // matches h = h * 59 + f for the final step.
        return (i33 + hashCode34) * 59 + (layoutImage == null ? 43 : layoutImage.hashCode());
    }

    /**
     * Setters replace the field with no validation. A null is accepted and later treated as 43 in
     * hashCode and printed as "null" in toString.
     */
    public void setAll_room(String all_room) {
        this.all_room = all_room;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAspect(Object aspect) {
        this.aspect = aspect;
    }

    public void setAspect_text(String aspect_text) {
        this.aspect_text = aspect_text;
    }

    public void setBalcony(Object balcony) {
        this.balcony = balcony;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public void setCarport(Object carport) {
        this.carport = carport;
    }

    public void setCarport_text(String carport_text) {
        this.carport_text = carport_text;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDecoration(Object decoration) {
        this.decoration = decoration;
    }

    public void setDecoration_text(String decoration_text) {
        this.decoration_text = decoration_text;
    }

    /**
     * Changing any field through a setter also changes hashCode, so a record should not be mutated
     * while it sits in a HashSet or serves as a HashMap key, or it can no longer be found there.
     */
    public void setDelete_time(Object delete_time) {
        this.delete_time = delete_time;
    }

    public void setFloor_type(String floor_type) {
        this.floor_type = floor_type;
    }

    public void setFloor_type_text(String floor_type_text) {
        this.floor_type_text = floor_type_text;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHouse_type(Object house_type) {
        this.house_type = house_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up in this record, including in its equals and hashCode.
     */
    public void setLayoutImage(List<LayoutImageBean> layoutImage) {
        this.layoutImage = layoutImage;
    }

    public void setLayout_label_text(List<String> layout_label_text) {
        this.layout_label_text = layout_label_text;
    }

    public void setLayout_name(String layout_name) {
        this.layout_name = layout_name;
    }

    /**
     * Keeps the passed list itself; the nested LayoutPageBean elements stay shared with whoever
     * built them.
     */
    public void setLayout_page(List<LayoutPageBean> layout_page) {
        this.layout_page = layout_page;
    }

    public void setLayout_status(Object layout_status) {
        this.layout_status = layout_status;
    }

    public void setLayout_status_text(String layout_status_text) {
        this.layout_status_text = layout_status_text;
    }

    public void setPayment(Object payment) {
        this.payment = payment;
    }

    public void setPayment_text(String payment_text) {
        this.payment_text = payment_text;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setPurpose(Object purpose) {
        this.purpose = purpose;
    }

    public void setPurpose_text(String purpose_text) {
        this.purpose_text = purpose_text;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setSource_text(String source_text) {
        this.source_text = source_text;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Concatenates every field in the same order as equals. Nulls print as "null", lists print
     * through List.toString, which calls each nested bean's toString, so one record can produce a
     * long string.
     */
    public String toString() {
        return "HuxinfDetailBean(id=" + getId() + ", room=" + getRoom() + ", hall=" + getHall() + ", bathroom=" + getBathroom() + ", kitchen=" + getKitchen() + ", balcony=" + getBalcony() + ", area=" + getArea() + ", price=" + getPrice() + ", layout_name=" + getLayout_name() + ", floor_type=" + getFloor_type() + ", carport=" + getCarport() + ", decoration=" + getDecoration() + ", aspect=" + getAspect() + ", purpose=" + getPurpose() + ", payment=" + getPayment() + ", image=" + getImage() + ", project_id=" + getProject_id() + ", create_time=" + getCreate_time() + ", update_time=" + getUpdate_time() + ", delete_time=" + getDelete_time() + ", layout_status=" + getLayout_status() + ", height=" + getHeight() + ", house_type=" + getHouse_type() + ", aspect_text=" + getAspect_text() + ", purpose_text=" + getPurpose_text() + ", carport_text=" + getCarport_text() + ", source_text=" + getSource_text() + ", decoration_text=" + getDecoration_text() + ", payment_text=" + getPayment_text() + ", floor_type_text=" + getFloor_type_text() + ", layout_status_text=" + getLayout_status_text() + ", all_room=" + getAll_room() + ", layout_page=" + getLayout_page() + ", layout_label_text=" + getLayout_label_text() + ", layoutImage=" + getLayoutImage() + ")";
    }

    /**
     * Plain accessors like this one return the field as stored; equals, hashCode and toString read
     * fields only through these getters.
     */
    public String getId() {
        return this.id;
    }

    public String getRoom() {
        return this.room;
    }

    public String getHall() {
        return this.hall;
    }

    public String getBathroom() {
        return this.bathroom;
    }

    public String getKitchen() {
        return this.kitchen;
    }

    public Object getBalcony() {
        return this.balcony;
    }

    public String getArea() {
        return this.area;
    }

    public String getPrice() {
        return this.price;
    }

    public String getLayout_name() {
        return this.layout_name;
    }

    public String getFloor_type() {
        return this.floor_type;
    }

    public Object getCarport() {
        return this.carport;
    }

    public Object getDecoration() {
        return this.decoration;
    }

    public Object getAspect() {
        return this.aspect;
    }

    public Object getPurpose() {
        return this.purpose;
    }

    public Object getPayment() {
        return this.payment;
    }

    public Object getImage() {
        return this.image;
    }

    public String getProject_id() {
        return this.project_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public Object getDelete_time() {
        return this.delete_time;
    }

    public Object getLayout_status() {
        return this.layout_status;
    }

    public String getHeight() {
        return this.height;
    }

    public Object getHouse_type() {
        return this.house_type;
    }

    public String getAspect_text() {
        return this.aspect_text;
    }

    public String getPurpose_text() {
        return this.purpose_text;
    }

    public String getCarport_text() {
        return this.carport_text;
    }

    public String getSource_text() {
        return this.source_text;
    }

    public String getDecoration_text() {
        return this.decoration_text;
    }

    public String getPayment_text() {
        return this.payment_text;
    }

    public String getFloor_type_text() {
        return this.floor_type_text;
    }

    public String getLayout_status_text() {
        return this.layout_status_text;
    }

    public String getAll_room() {
        return this.all_room;
    }

    /**
     * Returns the stored list reference, not a copy, so changing the returned list changes this
     * record.
     */
    public List<LayoutPageBean> getLayout_page() {
        return this.layout_page;
    }

    public List<String> getLayout_label_text() {
        return this.layout_label_text;
    }

    /**
     * Same as the other list getters: the caller gets the live list, and null when it was never
     * set.
     */
    public List<LayoutImageBean> getLayoutImage() {
        return this.layoutImage;
    }

    /**
     * Nested element type for the layout_page list. It carries its own field set, overlapping the
     * outer class in many names, and the same generated-style equals, hashCode and toString. It is
     * static, so it holds no reference to an outer instance.
     */
    public static class LayoutPageBean extends BaseBean {
        private String area;
        private Object aspect;
        private String avg_price;
        private Object balcony;
        private String bathroom;
        private Object carport;
        private String create_time;
        private Object decoration;
        private Object delete_time;
        /**
         * Typed Object here while the outer class types floor_type as String, so a value in one
         * class is not interchangeable with the other at compile time.
         */
        private Object floor_type;
        private String hall;
        /**
         * Also Object-typed here, unlike the outer class's String height; equality uses the
         * runtime value's equals.
         */
        private Object height;
        private String id;
        private Object image;
        private String image_path;
        private String kitchen;
        /**
         * Wildcard list, so the element type is not fixed; its equality depends on whatever
         * elements it holds, and elements can be read only as Object.
         */
        private List<?> layout_label;
        private String layout_name;
        private Object layout_status;
        private Object payment;
        private String price;
        private String project_id;
        private Object purpose;
        private String room;
        private String room_type;
        private String type_tag;
        private String update_time;

        /**
         * Same symmetric-equality hook as the outer class, narrowed to this nested type.
         */
        protected boolean canEqual(Object obj) {
            return obj instanceof LayoutPageBean;
        }

        /**
         * Same structure as the outer equals: identity shortcut, type check, reverse canEqual,
         * then every field in a fixed order with null-safe comparisons.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LayoutPageBean)) {
                return false;
            }
            LayoutPageBean layoutPageBean = (LayoutPageBean) obj;
            // The reverse call lets a subclass that narrows canEqual reject equality from either
            // direction.
            if (!layoutPageBean.canEqual(this)) {
                return false;
            }
            String id = getId();
            String id2 = layoutPageBean.getId();
            if (id != null ? !id.equals(id2) : id2 != null) {
                return false;
            }
            String room = getRoom();
            String room2 = layoutPageBean.getRoom();
            if (room != null ? !room.equals(room2) : room2 != null) {
                return false;
            }
            String hall = getHall();
            String hall2 = layoutPageBean.getHall();
            if (hall != null ? !hall.equals(hall2) : hall2 != null) {
                return false;
            }
            String bathroom = getBathroom();
            String bathroom2 = layoutPageBean.getBathroom();
            if (bathroom != null ? !bathroom.equals(bathroom2) : bathroom2 != null) {
                return false;
            }
            String kitchen = getKitchen();
            String kitchen2 = layoutPageBean.getKitchen();
            if (kitchen != null ? !kitchen.equals(kitchen2) : kitchen2 != null) {
                return false;
            }
            Object balcony = getBalcony();
            Object balcony2 = layoutPageBean.getBalcony();
            if (balcony != null ? !balcony.equals(balcony2) : balcony2 != null) {
                return false;
            }
            String area = getArea();
            String area2 = layoutPageBean.getArea();
            if (area != null ? !area.equals(area2) : area2 != null) {
                return false;
            }
            String price = getPrice();
            String price2 = layoutPageBean.getPrice();
            if (price != null ? !price.equals(price2) : price2 != null) {
                return false;
            }
            String layout_name = getLayout_name();
            String layout_name2 = layoutPageBean.getLayout_name();
            if (layout_name != null ? !layout_name.equals(layout_name2) : layout_name2 != null) {
                return false;
            }
            // Compared as Object, so equality follows the runtime type stored in floor_type.
            Object floor_type = getFloor_type();
            Object floor_type2 = layoutPageBean.getFloor_type();
            if (floor_type != null ? !floor_type.equals(floor_type2) : floor_type2 != null) {
                return false;
            }
            Object carport = getCarport();
            Object carport2 = layoutPageBean.getCarport();
            if (carport != null ? !carport.equals(carport2) : carport2 != null) {
                return false;
            }
            Object decoration = getDecoration();
            Object decoration2 = layoutPageBean.getDecoration();
            if (decoration != null ? !decoration.equals(decoration2) : decoration2 != null) {
                return false;
            }
            Object aspect = getAspect();
            Object aspect2 = layoutPageBean.getAspect();
            if (aspect != null ? !aspect.equals(aspect2) : aspect2 != null) {
                return false;
            }
            Object purpose = getPurpose();
            Object purpose2 = layoutPageBean.getPurpose();
            if (purpose != null ? !purpose.equals(purpose2) : purpose2 != null) {
                return false;
            }
            Object payment = getPayment();
            Object payment2 = layoutPageBean.getPayment();
            if (payment != null ? !payment.equals(payment2) : payment2 != null) {
                return false;
            }
            Object image = getImage();
            Object image2 = layoutPageBean.getImage();
            if (image != null ? !image.equals(image2) : image2 != null) {
                return false;
            }
            String project_id = getProject_id();
            String project_id2 = layoutPageBean.getProject_id();
            if (project_id != null ? !project_id.equals(project_id2) : project_id2 != null) {
                return false;
            }
            String create_time = getCreate_time();
            String create_time2 = layoutPageBean.getCreate_time();
            if (create_time != null ? !create_time.equals(create_time2) : create_time2 != null) {
                return false;
            }
            String update_time = getUpdate_time();
            String update_time2 = layoutPageBean.getUpdate_time();
            if (update_time != null ? !update_time.equals(update_time2) : update_time2 != null) {
                return false;
            }
            Object delete_time = getDelete_time();
            Object delete_time2 = layoutPageBean.getDelete_time();
            if (delete_time != null ? !delete_time.equals(delete_time2) : delete_time2 != null) {
                return false;
            }
            Object layout_status = getLayout_status();
            Object layout_status2 = layoutPageBean.getLayout_status();
            if (layout_status != null ? !layout_status.equals(layout_status2) : layout_status2 != null) {
                return false;
            }
            Object height = getHeight();
            Object height2 = layoutPageBean.getHeight();
            if (height != null ? !height.equals(height2) : height2 != null) {
                return false;
            }
            // Fields found only in this nested type are compared after the shared-looking ones,
            // and all of them take part before the final list check.
            String room_type = getRoom_type();
            String room_type2 = layoutPageBean.getRoom_type();
            if (room_type != null ? !room_type.equals(room_type2) : room_type2 != null) {
                return false;
            }
            String avg_price = getAvg_price();
            String avg_price2 = layoutPageBean.getAvg_price();
            if (avg_price != null ? !avg_price.equals(avg_price2) : avg_price2 != null) {
                return false;
            }
            String image_path = getImage_path();
            String image_path2 = layoutPageBean.getImage_path();
            if (image_path != null ? !image_path.equals(image_path2) : image_path2 != null) {
                return false;
            }
            String type_tag = getType_tag();
            String type_tag2 = layoutPageBean.getType_tag();
            if (type_tag != null ? !type_tag.equals(type_tag2) : type_tag2 != null) {
                return false;
            }
            // Last check decides the result: null equals only null, and otherwise the wildcard
            // list's List.equals compares elements in order.
            List<?> layout_label = getLayout_label();
            List<?> layout_label2 = layoutPageBean.getLayout_label();
            if (layout_label == null) {
                if (layout_label2 == null) {
                    return true;
                }
            } else if (layout_label.equals(layout_label2)) {
                return true;
            }
            return false;
        }

        /**
         * Same h = h * 59 + fieldHash scheme as the outer hashCode, null counting as 43, in the
         * same field order as this class's equals, so equal instances always hash alike.
         */
        public int hashCode() {
            String id = getId();
            // With id null this starts at 102; id "1" (String hash 49) starts it at 108.
            int hashCode = (id == null ? 43 : id.hashCode()) + 59;
            String room = getRoom();
            int i = hashCode * 59;
            int hashCode2 = room == null ? 43 : room.hashCode();
            String hall = getHall();
            int i2 = (i + hashCode2) * 59;
            int hashCode3 = hall == null ? 43 : hall.hashCode();
            String bathroom = getBathroom();
            int i3 = (i2 + hashCode3) * 59;
            int hashCode4 = bathroom == null ? 43 : bathroom.hashCode();
            String kitchen = getKitchen();
            int i4 = (i3 + hashCode4) * 59;
            int hashCode5 = kitchen == null ? 43 : kitchen.hashCode();
            Object balcony = getBalcony();
            int i5 = (i4 + hashCode5) * 59;
            int hashCode6 = balcony == null ? 43 : balcony.hashCode();
            String area = getArea();
            int i6 = (i5 + hashCode6) * 59;
            int hashCode7 = area == null ? 43 : area.hashCode();
            String price = getPrice();
            int i7 = (i6 + hashCode7) * 59;
            int hashCode8 = price == null ? 43 : price.hashCode();
            String layout_name = getLayout_name();
            int i8 = (i7 + hashCode8) * 59;
            int hashCode9 = layout_name == null ? 43 : layout_name.hashCode();
            Object floor_type = getFloor_type();
            int i9 = (i8 + hashCode9) * 59;
            int hashCode10 = floor_type == null ? 43 : floor_type.hashCode();
            Object carport = getCarport();
            int i10 = (i9 + hashCode10) * 59;
            int hashCode11 = carport == null ? 43 : carport.hashCode();
            Object decoration = getDecoration();
            int i11 = (i10 + hashCode11) * 59;
            int hashCode12 = decoration == null ? 43 : decoration.hashCode();
            Object aspect = getAspect();
            int i12 = (i11 + hashCode12) * 59;
            int hashCode13 = aspect == null ? 43 : aspect.hashCode();
            Object purpose = getPurpose();
            int i13 = (i12 + hashCode13) * 59;
            int hashCode14 = purpose == null ? 43 : purpose.hashCode();
            Object payment = getPayment();
            int i14 = (i13 + hashCode14) * 59;
            int hashCode15 = payment == null ? 43 : payment.hashCode();
            Object image = getImage();
            int i15 = (i14 + hashCode15) * 59;
            int hashCode16 = image == null ? 43 : image.hashCode();
            String project_id = getProject_id();
            int i16 = (i15 + hashCode16) * 59;
            int hashCode17 = project_id == null ? 43 : project_id.hashCode();
            String create_time = getCreate_time();
            int i17 = (i16 + hashCode17) * 59;
            int hashCode18 = create_time == null ? 43 : create_time.hashCode();
            String update_time = getUpdate_time();
            int i18 = (i17 + hashCode18) * 59;
            int hashCode19 = update_time == null ? 43 : update_time.hashCode();
            Object delete_time = getDelete_time();
            int i19 = (i18 + hashCode19) * 59;
            int hashCode20 = delete_time == null ? 43 : delete_time.hashCode();
            Object layout_status = getLayout_status();
            int i20 = (i19 + hashCode20) * 59;
            int hashCode21 = layout_status == null ? 43 : layout_status.hashCode();
            Object height = getHeight();
            int i21 = (i20 + hashCode21) * 59;
            int hashCode22 = height == null ? 43 : height.hashCode();
            String room_type = getRoom_type();
            int i22 = (i21 + hashCode22) * 59;
            int hashCode23 = room_type == null ? 43 : room_type.hashCode();
            String avg_price = getAvg_price();
            int i23 = (i22 + hashCode23) * 59;
            int hashCode24 = avg_price == null ? 43 : avg_price.hashCode();
            String image_path = getImage_path();
            int i24 = (i23 + hashCode24) * 59;
            int hashCode25 = image_path == null ? 43 : image_path.hashCode();
            String type_tag = getType_tag();
            int i25 = (i24 + hashCode25) * 59;
            int hashCode26 = type_tag == null ? 43 : type_tag.hashCode();
            List<?> layout_label = getLayout_label();
            // The final field is added after the last multiply. A null layout_label adds 43; an
            // empty list adds 1, its List.hashCode.
            return (i25 + hashCode26) * 59 + (layout_label == null ? 43 : layout_label.hashCode());
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAspect(Object aspect) {
            this.aspect = aspect;
        }

        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        public void setBalcony(Object balcony) {
            this.balcony = balcony;
        }

        public void setBathroom(String bathroom) {
            this.bathroom = bathroom;
        }

        public void setCarport(Object carport) {
            this.carport = carport;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDecoration(Object decoration) {
            this.decoration = decoration;
        }

        public void setDelete_time(Object delete_time) {
            this.delete_time = delete_time;
        }

        /**
         * Accepts any object type, matching the Object-typed field, with no conversion.
         */
        public void setFloor_type(Object floor_type) {
            this.floor_type = floor_type;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        /**
         * No type check, since the field is Object; any value stored here flows unchanged into
         * equals and hashCode.
         */
        public void setHeight(Object height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public void setKitchen(String kitchen) {
            this.kitchen = kitchen;
        }

        /**
         * Stores the given list reference as is, so later changes to that list change this
         * element's equality and hash.
         */
        public void setLayout_label(List<?> layout_label) {
            this.layout_label = layout_label;
        }

        public void setLayout_name(String layout_name) {
            this.layout_name = layout_name;
        }

        public void setLayout_status(Object layout_status) {
            this.layout_status = layout_status;
        }

        public void setPayment(Object payment) {
            this.payment = payment;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public void setPurpose(Object purpose) {
            this.purpose = purpose;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        public void setType_tag(String type_tag) {
            this.type_tag = type_tag;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Prefixes the nested class name with the outer one, and prints fields in the same order
         * as equals, with nulls shown as "null".
         */
        public String toString() {
            return "HuxinfDetailBean.LayoutPageBean(id=" + getId() + ", room=" + getRoom() + ", hall=" + getHall() + ", bathroom=" + getBathroom() + ", kitchen=" + getKitchen() + ", balcony=" + getBalcony() + ", area=" + getArea() + ", price=" + getPrice() + ", layout_name=" + getLayout_name() + ", floor_type=" + getFloor_type() + ", carport=" + getCarport() + ", decoration=" + getDecoration() + ", aspect=" + getAspect() + ", purpose=" + getPurpose() + ", payment=" + getPayment() + ", image=" + getImage() + ", project_id=" + getProject_id() + ", create_time=" + getCreate_time() + ", update_time=" + getUpdate_time() + ", delete_time=" + getDelete_time() + ", layout_status=" + getLayout_status() + ", height=" + getHeight() + ", room_type=" + getRoom_type() + ", avg_price=" + getAvg_price() + ", image_path=" + getImage_path() + ", type_tag=" + getType_tag() + ", layout_label=" + getLayout_label() + ")";
        }

        public String getId() {
            return this.id;
        }

        public String getRoom() {
            return this.room;
        }

        public String getHall() {
            return this.hall;
        }

        public String getBathroom() {
            return this.bathroom;
        }

        public String getKitchen() {
            return this.kitchen;
        }

        public Object getBalcony() {
            return this.balcony;
        }

        public String getArea() {
            return this.area;
        }

        public String getPrice() {
            return this.price;
        }

        public String getLayout_name() {
            return this.layout_name;
        }

        /**
         * Returns Object, so callers must check or cast the runtime type before using it as a
         * specific type.
         */
        public Object getFloor_type() {
            return this.floor_type;
        }

        public Object getCarport() {
            return this.carport;
        }

        public Object getDecoration() {
            return this.decoration;
        }

        public Object getAspect() {
            return this.aspect;
        }

        public Object getPurpose() {
            return this.purpose;
        }

        public Object getPayment() {
            return this.payment;
        }

        public Object getImage() {
            return this.image;
        }

        public String getProject_id() {
            return this.project_id;
        }

        public String getCreate_time() {
            return this.create_time;
        }

        public String getUpdate_time() {
            return this.update_time;
        }

        public Object getDelete_time() {
            return this.delete_time;
        }

        public Object getLayout_status() {
            return this.layout_status;
        }

        /**
         * Returns the Object-typed height as stored, which may be null.
         */
        public Object getHeight() {
            return this.height;
        }

        public String getRoom_type() {
            return this.room_type;
        }

        public String getAvg_price() {
            return this.avg_price;
        }

        public String getImage_path() {
            return this.image_path;
        }

        public String getType_tag() {
            return this.type_tag;
        }

        /**
         * Returns the live wildcard list; its elements come out typed only as Object.
         */
        public List<?> getLayout_label() {
            return this.layout_label;
        }
    }

    /**
     * Nested element type for the layoutImage list, holding only two String fields, with
     * value-based equals and hashCode over both.
     */
    public static class LayoutImageBean extends BaseBean {
        /**
         * Part of equality with image_url, so two elements with the same id but different
         * image_url values are unequal.
         */
        private String id;
        private String image_url;

        /**
         * Symmetric-equality hook narrowed to this type, used through the reverse call in equals.
         */
        protected boolean canEqual(Object obj) {
            return obj instanceof LayoutImageBean;
        }

        /**
         * Compares id, then image_url, null-safely; a null id matches only a null id, and an empty
         * string does not match null.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LayoutImageBean)) {
                return false;
            }
            LayoutImageBean layoutImageBean = (LayoutImageBean) obj;
            // The other object's canEqual is consulted, so a narrowing subclass cannot be equal to
            // a plain instance in either direction.
            if (!layoutImageBean.canEqual(this)) {
                return false;
            }
            String id = getId();
            String id2 = layoutImageBean.getId();
            if (id != null ? !id.equals(id2) : id2 != null) {
                return false;
            }
            String image_url = getImage_url();
            String image_url2 = layoutImageBean.getImage_url();
            // The second field decides the return value: null matches only null, and otherwise
            // String.equals does.
            if (image_url == null) {
                if (image_url2 == null) {
                    return true;
                }
            } else if (image_url.equals(image_url2)) {
                return true;
            }
            return false;
        }

        /**
         * Two-field form of the same hash scheme. With both fields null it gives (43 + 59) * 59 +
         * 43 = 102 * 59 + 43 = 6061; with id "a" (hash 97) and a null image_url it gives 156 * 59
         * + 43 = 9247.
         */
        public int hashCode() {
            String id = getId();
            int hashCode = (id == null ? 43 : id.hashCode()) + 59;
            String image_url = getImage_url();
            // image_url is added after one multiplication by 59, so swapping the two fields'
            // values would generally change the hash.
            return (hashCode * 59) + (image_url == null ? 43 : image_url.hashCode());
        }

        /**
         * No validation; a null id is stored and later contributes 43 to hashCode.
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Replaces the text as given, with no check of its form.
         */
        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        /**
         * With both fields null this returns "HuxinfDetailBean.LayoutImageBean(id=null,
         * image_url=null)"; the outer toString embeds this text for each element of the
         * layoutImage list.
         */
        public String toString() {
            return "HuxinfDetailBean.LayoutImageBean(id=" + getId() + ", image_url=" + getImage_url() + ")";
        }

        /**
         * Returns the id as stored, possibly null; equals and hashCode read it through this
         * getter.
         */
        public String getId() {
            return this.id;
        }

        /**
         * Returns the stored text unchanged, possibly null; it is the second and last field equals
         * and hashCode read.
         */
        public String getImage_url() {
            return this.image_url;
        }
    }
}
