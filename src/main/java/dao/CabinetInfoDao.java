package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cc.topop.sellevan.data.db.entity.CabinetInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for cabinet_info; the suspend-style methods return a value through the Continuation,
 * while deleteByCabinetId blocks the calling thread.
 */
@Dao
public interface CabinetInfoDao {

    /**
     * REPLACE means inserting a cabinet_id that already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull CabinetInfo cabinetInfo, @NotNull Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<CabinetInfo> cabinetInfos, @NotNull Continuation<? super Unit> $completion);

    @Query("DELETE FROM cabinet_info WHERE cabinet_id = :cabinetid")
    void deleteByCabinetId(@NotNull String cabinetid);

    @Query("DELETE FROM cabinet_info")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> $completion);

    /**
     * The LiveData re-queries whenever cabinet_info changes and emits null when no row matches.
     */
    @Query("SELECT * FROM cabinet_info WHERE cabinet_id = :cabinetid")
    @NotNull
    LiveData<CabinetInfo> findLiveByCabinetId(@NotNull String cabinetid);

    @Query("SELECT * FROM cabinet_info")
    @NotNull
    LiveData<List<CabinetInfo>> findAllLive();
}
