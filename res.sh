#!/bin/bash
# Unpacks the AARs that Maven copied (target/aar, and target/aar-test for the tests' own), puts their classes
# on the class path and links every resource with Debian's aapt into R classes and target/resources.ap_.
set -e
cd "$(dirname "$0")"
t=target; rm -rf $t/aar-x $t/generated-sources/r; mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=(); pkgs=()
for f in $t/aar/*.aar $t/aar-test/*.aar; do
  d=$t/aar-x/$(basename $f .aar); out=$t/classes
  [ -e $d ] && continue
  [[ $f == $t/aar-test/* ]] && out=$t/test-classes
  mkdir -p $d; unzip -q $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $out; done
  [ -n "$(ls $d/res 2>/dev/null)" ] || continue
  # aapt v1 rejects three aapt2-only forms: <id name=..>, format= on a redeclared android: attr, @id/x before its @+id
  find $d/res -name '*.xml' -exec sed -i -E 's/<id name="([^"]+)" *\/>/<item type="id" name="\1"\/>/g;
    s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/"@id\//"@+id\//g' {} +
  res+=(-S $d/res); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
