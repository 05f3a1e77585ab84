/*
 * Screen with no code of its own beyond AppCompatActivity.
 */
package com.sysavia.sysavia;

import androidx.appcompat.app.AppCompatActivity;

public class Invite_Activity extends AppCompatActivity {
}
