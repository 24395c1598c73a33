#!/usr/bin/env bash
# Android build steps that Maven runs in generate-sources (pom.xml, exec-maven-plugin):
# unpacks the AARs that copy-dependencies left in target/aars and target/test-aars and puts their
# classes on the class paths, and runs Debian's aapt for the R classes and the resources .ap_ that
# Robolectric loads. Maven compiles src/main/java itself.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
unpack() { # $1 folder of AAR folders, $2 class output
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    aar=$(ls "$d"*.aar 2>/dev/null | head -1) || true
    [ -n "$aar" ] || continue
    rm -rf "$d/x" && mkdir -p "$d/x" && unzip -q -o "$aar" -d "$d/x"
    for j in "$d"/x/classes.jar "$d"/x/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack $T/aars $T/classes
[ -d $T/test-aars ] && unpack $T/test-aars $T/test-classes

RES=(-S src/main/res)
PKGS=com.obtarix.android.base
for d in $T/aars/*/x; do
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview.R stands in the sources with its given ids
  if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ]; then PKGS="$PKGS:$pkg"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
