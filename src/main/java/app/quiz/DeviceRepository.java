/*
 * Device contract in which fetchDefaults and linkDevice each take a b_2 argument and return an
 * untyped Object.
 */
package app.quiz;

import com.dalmefen.phoenix.kba.UserDevice;

import java.util.List;

import qv.b_2;

public interface DeviceRepository {
    Object fetchDefaults(b_2 continuation);

    Object linkDevice(List list, UserDevice userDevice, b_2 continuation);
}
