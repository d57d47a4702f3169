package framework.mvp1.base.net;

import android.content.Context;

import framework.mvp1.base.annotation.AnnReqPara;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of every request: its public fields are the parameters, @AnnBaseReq on the class names the
 * API method, and baseMulitRequests holds the file parts of a multipart request.
 */
public class BaseRequest implements Serializable {

    public transient List<BaseMulitRequest> baseMulitRequests;

    /**
     * The public instance fields of the request, by field name (or @AnnReqPara name); null values
     * are left out.
     */
    public Map<String, Object> bulitReqMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (value != null) {
                    map.put(paraName(field), value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * The tip of the first field marked @AnnReqPara(isCheckNull = true) that is null or empty, looking
     * into marked nested objects too; null when every marked field is filled.
     */
    public String checkNull(Context context) {
        return checkNull(context, this);
    }

    private static String checkNull(Context context, Object target) {
        for (Field field : target.getClass().getFields()) {
            AnnReqPara para = field.getAnnotation(AnnReqPara.class);
            if (para == null || !para.isCheckNull() || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = field.get(target);
            } catch (IllegalAccessException e) {
                continue;
            }
            boolean empty = value == null
                    || (value instanceof CharSequence && ((CharSequence) value).toString().trim().length() == 0)
                    || (value instanceof Collection && ((Collection<?>) value).isEmpty());
            if (empty) {
                if (para.nullTip().length() > 0) {
                    return para.nullTip();
                }
                return para.nullRTip() > 0 ? context.getString(para.nullRTip()) : "";
            }
            if (!(value instanceof CharSequence || value instanceof Collection || value instanceof Number
                    || value instanceof Boolean || value.getClass().getName().startsWith("java."))) {
                String tip = checkNull(context, value);
                if (tip != null) {
                    return tip;
                }
            }
        }
        return null;
    }

    private static String paraName(Field field) {
        AnnReqPara para = field.getAnnotation(AnnReqPara.class);
        return para != null && para.name().length() > 0 ? para.name() : field.getName();
    }
}
