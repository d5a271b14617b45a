/*
 * Describes one pet group for Gson: its id, name and image, its TordaraData list, ranking numbers,
 * top users and a recommended TordaraData list. All fields are final and are filled through the
 * full constructor. The mask constructor swaps in defaults before calling it, and the no-arg
 * constructor asks for every default. equals and hashCode both walk the fields in the same
 * declaration order.
 */
package tordara.detail;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Value type whose equals, hashCode and toString cover all ten fields. hashCode requires
 * tordaraList, bulletSubtitles and recommendTordaraList to be non-null.
 */
public final class TordaraDetail {

    @SerializedName("petGroupId")
    public final String groupId;

    @SerializedName("petGroupName")
    public final String groupName;

    @SerializedName("petGroupImage")
    public final String groupImage;

    @SerializedName("pets")
    public final List<TordaraData> tordaraList;

    /**
     * The element type is left open, so entries compare and hash by whatever equals and hashCode
     * their own class has.
     */
    @SerializedName("bulletSubtitles")
    public final List<?> bulletSubtitles;

    /**
     * Read from the JSON key petRanking, and null when that value is absent and the instance came
     * from the no-arg constructor.
     */
    @SerializedName("petRanking")
    public final Integer ranking;

    @SerializedName("topUsers")
    public final List<?> topUsers;

    @SerializedName("myRanking")
    public final Integer myRanking;

    @SerializedName("myRankingCost")
    public final Integer myRankingCost;

    @SerializedName("recommendPetList")
    public final List<TordaraData> recommendTordaraList;

    /**
     * Only tordaraList has a getter; the other fields are read directly.
     */
    public final List<TordaraData> getTordaraList() {
        return this.tordaraList;
    }

    /**
     * Assigns every argument as it is, with no null checks or copies, so the lists are shared with
     * the caller.
     */
    public TordaraDetail(String groupId, String groupName, String tordaraGroupImage, List<TordaraData> tordaraList, List<?> bulletSubtitles, Integer tordaraRanking, List<?> topUsers, Integer myRanking, Integer myRankingCost, List<TordaraData> recommendTordaraList) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupImage = tordaraGroupImage;
        this.tordaraList = tordaraList;
        this.bulletSubtitles = bulletSubtitles;
        this.ranking = tordaraRanking;
        this.topUsers = topUsers;
        this.myRanking = myRanking;
        this.myRankingCost = myRankingCost;
        this.recommendTordaraList = recommendTordaraList;
    }

    // Each set bit in mask replaces the matching argument with its default (null or an empty list).
    public TordaraDetail(String groupId, String groupName, String tordaraGroupImage, List<TordaraData> tordaraList, List<?> bulletSubtitles, Integer tordaraRanking, List<?> topUsers, Integer myRanking, Integer myRankingCost, List<TordaraData> recommendTordaraList, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for parameter n+1, in declaration order. Example: mask 9 (1 | 8) makes
        // groupId null and tordaraList an empty list, and every other argument passes through.
        this((mask & 1) != 0 ? null : groupId, (mask & 2) != 0 ? null : groupName, (mask & 4) != 0 ? null : tordaraGroupImage,
                (mask & 8) != 0 ? CollectionsKt.emptyList() : tordaraList,
                (mask & 0x10) != 0 ? CollectionsKt.emptyList() : bulletSubtitles, (mask & 0x20) != 0 ? null : tordaraRanking,
                (mask & 0x40) != 0 ? null : topUsers, (mask & 0x80) != 0 ? null : myRanking,
                (mask & 0x100) == 0 ? myRankingCost : null,
                (mask & 0x200) != 0 ? CollectionsKt.emptyList() : recommendTordaraList);
    }

    /**
     * Two instances built here are equal, because their empty lists compare equal under the List
     * contract and all their other fields are null.
     */
    public TordaraDetail() {
        // 1023 is 0x3FF, all ten bits set. The three TordaraData and bullet lists become empty
        // lists and the rest become null, so the null arguments here are ignored.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * An instanceof test rejects null and other types. Fields are then compared in declaration
     * order, and the first mismatch returns false. Intrinsics.areEqual treats two nulls as equal
     * and otherwise calls equals, so lists match element by element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TordaraDetail)) {
            return false;
        }
        TordaraDetail other = (TordaraDetail) o;
        if (!Intrinsics.areEqual(groupId, other.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupName, other.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupImage, other.groupImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(tordaraList, other.tordaraList)) {
            return false;
        }
        if (!Intrinsics.areEqual(bulletSubtitles, other.bulletSubtitles)) {
            return false;
        }
        if (!Intrinsics.areEqual(ranking, other.ranking)) {
            return false;
        }
        if (!Intrinsics.areEqual(topUsers, other.topUsers)) {
            return false;
        }
        if (!Intrinsics.areEqual(myRanking, other.myRanking)) {
            return false;
        }
        if (!Intrinsics.areEqual(myRankingCost, other.myRankingCost)) {
            return false;
        }
        if (!Intrinsics.areEqual(recommendTordaraList, other.recommendTordaraList)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as h = (h + fieldHash) * 31, with a null String or
     * Integer counting as 0 and int overflow wrapping. Example for a no-arg instance: the first
     * three fields give 0, and the empty tordaraList and bulletSubtitles hash to 1 each, so h
     * reaches (0*31 + 1)*31 + 1 = 32, and times 31 that is 992. The three null fields after them
     * take it to 29552672, and the last step gives 29552672*31 + 1 = 916132833.
     */
    @Override
    public int hashCode() {
        int result = (groupId == null ? 0 : groupId.hashCode()) * 31;
        result = (result + (groupName == null ? 0 : groupName.hashCode())) * 31;
        result = (((result + (groupImage == null ? 0 : groupImage.hashCode())) * 31 + tordaraList.hashCode()) * 31
                + bulletSubtitles.hashCode()) * 31;
        result = (result + (ranking == null ? 0 : ranking.hashCode())) * 31;
        result = (result + (topUsers == null ? 0 : topUsers.hashCode())) * 31;
        result = (result + (myRanking == null ? 0 : myRanking.hashCode())) * 31;
        return (result + (myRankingCost == null ? 0 : myRankingCost.hashCode())) * 31 + recommendTordaraList.hashCode();
    }

    /**
     * Null fields print as null, and lists use their own toString, so each TordaraData appears as
     * its toString renders it.
     */
    @Override
    public String toString() {
        // Labels groupImage as tordaraGroupImage and ranking as tordaraRanking, matching the
        // constructor parameter names.
        return "TordaraDetail(groupId=" + groupId + ", groupName=" + groupName + ", tordaraGroupImage=" + groupImage
                + ", tordaraList=" + tordaraList + ", bulletSubtitles=" + bulletSubtitles + ", tordaraRanking=" + ranking
                + ", topUsers=" + topUsers + ", myRanking=" + myRanking + ", myRankingCost=" + myRankingCost
                + ", recommendTordaraList=" + recommendTordaraList + ")";
    }
}
