#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, links the app's, the stand-ins' (stubs/res) and
# the libraries' resources with Debian's aapt (writing every R class), and builds the JNI stand-ins
# of stubs/native.
set -euo pipefail
root=${1:-.}
cd "$root"
t=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Packages of this project that get an R class of their own besides the manifest's, the ad SDK
# stand-in's among them (its resources are in stubs/res).
PROJECT_R_PACKAGES="res com.bytedance.sdk.openadsdk"

mkdir -p $t/classes $t/test-aar-classes $t/generated-sources/r $t/native
resdirs=() packages=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
  dest=$t/classes
  [[ $name == monitor-* ]] && dest=$t/test-aar-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
  done
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
packages+=($PROJECT_R_PACKAGES)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${resdirs[@]}" \
  -I "$FRAMEWORK" -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F $t/resources.ap_

jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for src in stubs/native/*.c; do
  [ -f "$src" ] || continue
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$t/native/lib$(basename "$src" .c).so" "$src" -lm
done
