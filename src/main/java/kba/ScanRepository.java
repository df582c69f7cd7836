/*
 * Declares two operations, fetch and submit, each taking a trailing $completion and returning
 * Object. submit also receives the answers list and device info.
 */
package kba;

import com.dalmefen.phoenix.kba.UserDevice;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ScanRepository {
   Object fetch(@NotNull qv.b_2 $completion);

   Object submit(@NotNull List answers, @NotNull UserDevice deviceInfo, @NotNull qv.b_2 $completion);
}
