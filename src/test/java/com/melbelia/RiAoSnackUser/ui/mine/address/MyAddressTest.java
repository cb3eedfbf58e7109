/*
 * Tests the delivery-address book. One test adds two addresses, makes one the default, edits one
 * and deletes one through the list and form screens, then checks what the server stores. The other
 * submits an incomplete form one field at a time. The fields book, list and user hold the list
 * activity's controller, its RecyclerView and the signed-in user between helpers, so add, save,
 * rowClick and name work only after manageDeliveryAddresses has set them.
 */
package com.melbelia.RiAoSnackUser.ui.mine.address;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melbelia.RiAoSnackUser.AppTestBase;
import com.melbelia.RiAoSnackUser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyAddressTest extends AppTestBase {

    private ActivityController<MyAddressActivity> book;
    private RecyclerView list;
    private Model.User user;

    /** Two addresses added, the second made the default, one edited and one deleted. */
    @Test
    public void manageDeliveryAddresses() {
        user = openMine("13800000001");
        click(main, R.id.ll_my_address);
        // The list is built from the intent Mine started, and its controller is kept so that save
        // can pause and resume it later.
        book = Robolectric.buildActivity(MyAddressActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        list = book.get().findViewById(R.id.rcy_address);
        // The seed user starts with one address on the server.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        add("李四", "中山路8号");
        add("王五", "建国路2号"); // list: 张三 (default), 王五, 李四
        // Making row 1 the default moves it to the top, so the wait checks the name in row 0.
        rowClick(1, R.id.ll_default);
        waitFor(() -> name(0).equals("王五"));

        rowClick(1, R.id.ll_edit); // 李四
        AddOrEditAddressActivity edit = next(book.get(), AddOrEditAddressActivity.class);
        waitFor(() -> text(edit, R.id.et_address).equals("中山路8号"));
        type(edit, R.id.et_address, "中山路9号");
        save(edit, "修改成功");

        rowClick(2, R.id.ll_edit); // 张三
        AddOrEditAddressActivity delete = next(book.get(), AddOrEditAddressActivity.class);
        waitFor(() -> text(delete, R.id.et_name).equals("张三"));
        click(delete, R.id.txt_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // Deleting closes the form only after the confirmation dialog's positive button is
        // pressed.
        waitFor(delete::isFinishing);
        assertEquals("删除成功", lastToast());

        // Three addresses minus the deleted one leaves two. Both were made by add, so both carry
        // the region the picker gave.
        List<Model.Address> held = server.state().addressesOf(user.id);
        assertEquals(2, held.size());
        assertEquals("王五", server.state().defaultAddress(user.id).name);
        for (Model.Address a : held) {
            assertEquals(a.name.equals("王五") ? "建国路2号" : "中山路9号", a.address);
            assertEquals("东城区", a.region);
        }
    }

    /** The form names the first missing field and sends nothing. */
    @Test
    public void addressFormNamesTheMissingField() {
        signIn("13800000001");
        // With intentType add the form opens empty.
        AddOrEditAddressActivity form = start(AddOrEditAddressActivity.class, new Intent().putExtra("intentType", "add"));
        click(form, R.id.toolbar_right);
        assertEquals("请输入收件人", lastToast());
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_phone, "13900001111");
        click(form, R.id.toolbar_right);
        // Name and phone are filled, so the postal code is the next field named; the region is
        // checked after the address.
        assertEquals("请输入邮政编码", lastToast());
        type(form, R.id.et_codeAddress, "100010");
        type(form, R.id.et_address, "中山路8号");
        click(form, R.id.toolbar_right);
        assertEquals("请选择所在地区", lastToast());
        // Only the seed user's one address is on the server, so none of the three refused submits
        // was sent.
        assertEquals(1, server.state().addresses.size());
    }

    /** Adds an address through the form, its region from the picker as it opens. */
    private void add(String name, String street) {
        book.get().findViewById(R.id.toolbar_right).performClick();
        AddOrEditAddressActivity form = next(book.get(), AddOrEditAddressActivity.class);
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone, "13900001111");
        type(form, R.id.et_codeAddress, "100010");
        click(form, R.id.rl_city);
        // The picker is accepted as it opens, which gives 东城区, as asserted in the test.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        type(form, R.id.et_address, street);
        save(form, "新增成功");
    }

    /** Saves the form; it closes with the message and the list shows the server's addresses again. */
    private void save(AddOrEditAddressActivity form, String message) {
        click(form, R.id.toolbar_right);
        waitFor(form::isFinishing);
        assertEquals(message, lastToast());
        // The expected count is taken from the server before the list is paused and resumed to
        // reload it.
        int held = server.state().addressesOf(user.id).size();
        book.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == held);
    }

    private void rowClick(int row, int id) {
        row(list, row).findViewById(id).performClick();
        // Pending work is run after the row click, so the callers' waits start from its effects.
        idle();
    }

    private String name(int row) {
        return ((TextView) row(list, row).findViewById(R.id.txt_name)).getText().toString();
    }
}
