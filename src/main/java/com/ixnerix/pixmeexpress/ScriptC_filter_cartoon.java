/*
 * Binds the compiled filter_cartoon RenderScript from the app's raw resources and exposes its
 * exported apply function. The one-argument constructor looks up the raw resource id by name
 * through the application context. invoke_apply packs the input and output allocations and calls
 * exported function 0.
 */
package com.ixnerix.pixmeexpress;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptC;

public class ScriptC_filter_cartoon extends ScriptC {
    private static final String __rs_resource_name = "filter_cartoon";
    // Constructor
    public  ScriptC_filter_cartoon(RenderScript rs) {
        this(rs,
             rs.getApplicationContext().getResources(),
             rs.getApplicationContext().getResources().getIdentifier(
                 __rs_resource_name, "raw", 
                 rs.getApplicationContext().getPackageName()));
    }

    public  ScriptC_filter_cartoon(RenderScript rs, Resources resources, int id) {
        super(rs, resources, id);
    }

    /**
     * Must match the position of apply among the script's exported functions.
     */
    private static final int mExportFuncIdx_apply = 0;
    public void invoke_apply(Allocation ain, Allocation aout) {
        FieldPacker apply_fp = new FieldPacker(8);
        // The order of the two objects must match the order of apply's parameters in the script.
        apply_fp.addObj(ain);
        apply_fp.addObj(aout);
        invoke(mExportFuncIdx_apply, apply_fp);
    }

}
