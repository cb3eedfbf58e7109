/*
 * Mutable pair of a function name and a selected flag, both set together by the constructor.
 */
package com.melbelia.RiAoSnackUser.dto;

public class Function {

    private String functionName;
    private boolean isSelect;

    public Function(String functionName, boolean isSelect) {
        this.functionName = functionName;
        this.isSelect = isSelect;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * isSelect/setSelect make the bean property select; the class has no no-argument constructor.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
