package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calmevex.training.module.my.activity.AttentionActivity;

import java.util.Map;

/**
 * The app's route group "app", in the form ARouter's annotation processor writes: the path the my
 * tab's follow row opens, "/app/attentionActivity", leads to AttentionActivity.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path, the path argument and the group "app" have to agree with the key
        // ARouter$$Root$$app uses for this class, or ARouter cannot resolve the path.
        atlas.put("/app/attentionActivity", RouteMeta.build(RouteType.ACTIVITY, AttentionActivity.class,
                "/app/attentionActivity", "app", null, -1, Integer.MIN_VALUE));
    }
}
