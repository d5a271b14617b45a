package cn.com.dranelix.network.respon;

import androidx.annotation.Keep;

import java.io.Serializable;

/** The envelope's optional "page" object; no field of it is read. */
@Keep
public class PageInfo implements Serializable {
}
