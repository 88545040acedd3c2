package com.tonyodev.fetch2rx;

import io.reactivex.Flowable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.tonyodev.fetch2rx.Convertible;

import org.jetbrains.annotations.NotNull;

@Metadata(k = 2, mv = {1, 1, 11}, bv = {1, 0, 2}, d1 = "\0\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\u001c\u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\u0004\b\0\u0010\u0002*\b\u0012\u0004\u0012\u0002H\u00020\u0003\u00a8\u0006\u0004", d2 = {"toConvertible", "Lcom/tonyodev/fetch2rx/Convertible;", "T", "Lio/reactivex/Flowable;", "fetch2rx_release"})
public final class FlowableConvertibleKt {
    @NotNull
    public static final <T> Convertible<T> toConvertible(@NotNull Flowable<T> $this$toConvertible) {
        Intrinsics.checkParameterIsNotNull($this$toConvertible, "$receiver");
        return new Convertible<>($this$toConvertible);
    }
}
