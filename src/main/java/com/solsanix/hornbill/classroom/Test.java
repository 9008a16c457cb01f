/*
 * Demo activity that toggles an EditText between read-only and editable by removing and restoring
 * its KeyListener. onCreate saves the original listener before setReadOnly clears it; setEditable
 * puts it back, shows the soft keyboard and keeps the text selectable.
 */
package com.solsanix.hornbill.classroom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.method.KeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/***
 * 因为edittext 具有输入功能  而textview 是只读的 不可编辑  是不具备输入功能的
 * 所以当设置edittext 具输入功能特性时可以设置keylistener
 */
public class Test extends AppCompatActivity {
    EditText edt1;
    KeyListener storedKeylistener;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        edt1 = findViewById(R.id.editText);
        // Must be read before setReadOnly sets the listener to null, or setEditable would have
        // nothing to restore.
        storedKeylistener = edt1.getKeyListener();
        setReadOnly(edt1);

    }
    public void setReadOnly(View v){
        // With no KeyListener the field takes no typed input, while selection stays enabled.
        edt1.setKeyListener(null);
        edt1.setTextIsSelectable(true);
    }
    public void setEditable(View v){
        //定义了软键盘，显示调用
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt1, 0);   //0或者是jar包中提示的值都可以
        edt1.setKeyListener(storedKeylistener);
        edt1.setTextIsSelectable(true);  //设置文本可以被选中复制
        // Replaces any earlier click listener, so a tap on the field reopens the keyboard.
        edt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.showSoftInput(edt1,0);
            }
        });
        // Moves the cursor after the last character.
        edt1.setSelection(edt1.getText().length());
    }
}
