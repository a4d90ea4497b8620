// Stand-in for Xiaomi MiPush's MiPushMessage (SDK not served): a pushed message; the stand-in
// pushes none.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Empty in this stub, while MiPush's MiPushMessage carries the pushed content, title, description
 * and extras.
 */
public class MiPushMessage implements Serializable {
}
